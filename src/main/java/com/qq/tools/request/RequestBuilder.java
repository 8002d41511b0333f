/*
 * Builds and parses URL query strings as an ordered list of name/value pairs. Callers either start
 * empty and chain p(name, value) calls, or call from(query) to parse an existing string. format
 * then encodes the pairs back with URLEncoder, using UTF-8 unless another charset is given.
 * Parsing first escapes any stray '%', so a malformed percent sign is kept as a literal character.
 */
package com.qq.tools.request;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RequestBuilder {
    /**
     * Default charset for format() and for every decode in parse.
     */
    public static String ChartSet_UTF8 = "UTF-8";
    //正则表达式，keyString中出现的'%'后若不是两个十六进制字符，则处理成'%25'
    private static final Pattern REG_UNMATCHED_PERCENTAGE = Pattern
            .compile("(?i)%(?![\\da-f]{2})");

    private List<Param> ps;

    public RequestBuilder() {
        this.ps = new ArrayList<Param>();
    }

    private RequestBuilder(List<Param> ps) {
        this.ps = ps;
    }

    /**
     * Appends rather than replaces, so repeating a name yields repeated pairs in insertion order;
     * returns this for chaining.
     */
    public RequestBuilder p(String name, Object value) {
        ps.add(new Param(name, value));
        return this;
    }

    public String format(String charsetName) {
        return format(ps, charsetName);
    }

    /**
     * Joins pairs with '&' and encodes names and values with URLEncoder, so a space becomes '+'.
     * For example p("q", "a b").p("n", null) formats as q=a+b&n=, because Param stores a null
     * value as "". An unsupported charset name is rethrown as a RuntimeException.
     */
    public static String format(List<Param> queryString, String charsetName) {
        try {
            StringBuilder buf = new StringBuilder();
            for (Param p : queryString) {
                String n = URLEncoder.encode(p.name, charsetName);
                String v = URLEncoder.encode(p.value, charsetName);
                if (buf.length() > 0) {
                    buf.append('&');
                }
                buf.append(n);
                if (v != null) {
                    buf.append('=').append(v);
                }
            }
            return buf.toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public String format() {
        return format(ChartSet_UTF8);
    }

    public static RequestBuilder from(String keyString) {
        return new RequestBuilder(parse(keyString));
    }

    /**
     * Example: "a=50%&b=x%41" becomes "a=50%25&b=x%41" and parses to a="50%" and b="xA". Splitting
     * with limit -1 keeps the empty pieces from "&&" or a trailing '&', which the loop then skips.
     */
    private static List<Param> parse(String keyString) {
        //正则替换后再用split拆分
        String[] pverArray = REG_UNMATCHED_PERCENTAGE.matcher(keyString)
                .replaceAll("%25").split("&", -1);
        List<Param> ps = new ArrayList<Param>(pverArray.length);

        for (String pair : pverArray) {
            if (pair.isEmpty()) {
                continue;
            }
            String name = pair;
            String value = null;

            // Only the first '=' splits, so "k=a=b" gives name k and value "a=b"; a pair with no
            // '=' gets a null value, which Param turns into "".
            int i = pair.indexOf('=');
            if (i != -1) {
                name = pair.substring(0, i);
                value = pair.substring(i + 1);
            }

            try {
                ps.add(new Param(URLDecoder.decode(name, ChartSet_UTF8), value == null ? null : URLDecoder.decode(value, ChartSet_UTF8)));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        return ps;
    }

    /**
     * Converts the value to a string once, at construction, with null becoming "".
     */
    private static class Param {
        private String name;
        private String value;

        private Param(String name, Object value) {
            this.name = name;
            this.value = value == null ? "" : value.toString();
        }
    }


}
