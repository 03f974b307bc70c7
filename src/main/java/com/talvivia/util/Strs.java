/*
 * Holds static string helpers; join concatenates each argument's string form, so join("a", null,
 * 1) gives "anull1" and no arguments give "".
 */
package com.talvivia.util;

/**
 * 字符串工具类。
 */
public abstract class Strs {

    /**
     * Joins the string forms of the arguments with nothing between them; null gives "null".
     */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

}
