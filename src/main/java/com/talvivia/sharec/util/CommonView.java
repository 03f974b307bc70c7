/*
 * Declares an empty public class with no fields or methods.
 */
package com.talvivia.sharec.util;

public class CommonView {

}
