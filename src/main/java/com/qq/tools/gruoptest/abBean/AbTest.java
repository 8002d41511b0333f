package com.qq.tools.gruoptest.abBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson bean for one experiment. Strings default to "" and argVars to an empty list, so fields
 * missing from the JSON are not null.
 */
public class AbTest {
    @SerializedName("exName")
    private String exName = "";
    @SerializedName("arg")
    private String arg = "";
    @SerializedName("channel")
    private String channel = "";
    @SerializedName("eTime")
    private String eTime = "";
    @SerializedName("groupArg")
    private String groupArg = "";
    @SerializedName("groupName")
    private String groupName = "";
    @SerializedName("groupId")
    private long groupId = 0;
    @SerializedName("newUser")
    private int newUser;
    @SerializedName("open")
    private int open;
    @SerializedName("random")
    private int random;
    @SerializedName("recover")
    private int recover;
    @SerializedName("sTime")
    private String sTime = "";

    @SerializedName("ver")
    private String ver = "";
    @SerializedName("verComparator")
    private String verComparator = "";

    @SerializedName("countryCode")
    private String countryCode = "";
    @SerializedName("countryCompareType")
    private String countryCompareType = "";

    /**
     * One entry per item of arg, in the same order; clcABConfig depends on that pairing.
     */
    @SerializedName("argVars")
    private List<Arg_vars> argVars = new ArrayList<>();

    public String getExName() {
        return exName;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }

    public void setArg(String arg) {
        this.arg = arg;
    }

    public String getArg() {
        return arg;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setETime(String eTime) {
        this.eTime = eTime;
    }

    public String getETime() {
        return eTime;
    }

    public void setGroupArg(String groupArg) {
        this.groupArg = groupArg;
    }

    public String getGroupArg() {
        return groupArg;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getOpen() {
        return open;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public int getRandom() {
        return random;
    }

    public void setRecover(int recover) {
        this.recover = recover;
    }

    public int getRecover() {
        return recover;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }

    public String getSTime() {
        return sTime;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getVer() {
        return ver;
    }

    public String getVerComparator() {
        return verComparator;
    }

    public void setVerComparator(String verComparator) {
        this.verComparator = verComparator;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCompareType() {
        return countryCompareType;
    }

    public void setCountryCompareType(String countryCompareType) {
        this.countryCompareType = countryCompareType;
    }

    public List<Arg_vars> getArgVars() {
        return argVars;
    }

    public void setArgVars(List<Arg_vars> argVars) {
        this.argVars = argVars;
    }

    /**
     * Returns the value for keyName within the argVars entry at valuePos, or "" when it is absent.
     * Arg is a comma-separated list whose item count must equal the argVars count; e.g. "a,b"
     * needs two entries, otherwise "" is returned. A valuePos outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public String clcABConfig(String keyName, int valuePos) {
        if (getArg().split(",").length != getArgVars().size()) {
            return "";
        }

        List<Vars> varsList = new ArrayList<>();
        varsList = getArgVars().get(valuePos).getVars();
        for (int i = 0; i < varsList.size(); i++) {
            // The first matching key wins; later duplicates are ignored.
            if (varsList.get(i).getKey().equals(keyName)) {
                return varsList.get(i).getDefaultValue().toString();
            }
        }
        return "";
    }

    @Override
    public String toString() {
        return "AbTest{" +
                "exName='" + exName + '\'' +
                ", arg='" + arg + '\'' +
                ", channel='" + channel + '\'' +
                ", eTime='" + eTime + '\'' +
                ", groupArg='" + groupArg + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupId=" + groupId +
                ", newUser=" + newUser +
                ", open=" + open +
                ", random=" + random +
                ", recover=" + recover +
                ", sTime='" + sTime + '\'' +
                ", ver='" + ver + '\'' +
                ", verComparator='" + verComparator + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", countryCompareType='" + countryCompareType + '\'' +
                ", argVars=" + argVars +
                '}';
    }
}
