/*
 * Declares an empty class with no fields or methods here.
 */
package com.qq.control.reward;

public class TopRvManager {
}
