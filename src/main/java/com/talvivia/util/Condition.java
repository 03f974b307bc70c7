package com.talvivia.util;

/**
 * 条件断言判断。
 * 
 */
public abstract class Condition {
       
    /**
     * 断言。
     * 
     * @param test 验证不通过时抛出异常。
     * @param messages 描述异常信息
     */
    public static void assertion(boolean test, Object... messages) {
        if (!test) {
            // The messages are joined only when the test fails.
            throw new RuntimeException(Strs.join(messages));
        }
    }    

}
