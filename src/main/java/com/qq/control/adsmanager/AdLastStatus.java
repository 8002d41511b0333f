/*
 * Three states for an ad's last load outcome: default, loaded or no fill.
 */
package com.qq.control.adsmanager;

public enum AdLastStatus{ LAST_DEFAULT, LAST_LOADED, LAST_NO_FILL }
