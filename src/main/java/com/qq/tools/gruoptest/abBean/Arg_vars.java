package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the key/value list for one position of AbTest.arg. The field is named like its element
 * type, Vars.
 */
public class Arg_vars {
    @SerializedName("vars")
    private List<Vars> Vars = new ArrayList<>();

    public List<Vars> getVars() {
        return Vars;
    }

    public void setVars(List<Vars> Vars) {
        this.Vars = Vars;
    }

    @Override
    public String toString() {
        return "Arg_vars{" +
                "vars=" + Vars +
                '}';
    }
}
