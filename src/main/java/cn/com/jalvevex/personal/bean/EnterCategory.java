/*
 * Empty type with no fields or methods, so it carries no data.
 */
package cn.com.jalvevex.personal.bean;

public class EnterCategory {
}
