package com.qq.control.Interface;

public interface AdImpressionListener {
    void onAdLtvData(String json);
}
