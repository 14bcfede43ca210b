/*
 * Holds one string payload from a response and exposes only a getter.
 */
package cn.com.jalvevex.shopping.Bean;

public class Express {
    private String data;

    public String getData() {
        return data;
    }
}
