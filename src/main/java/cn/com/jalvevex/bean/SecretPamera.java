/*
 * Exposes an application id and key as public static constant strings.
 */
package cn.com.jalvevex.bean;

public class SecretPamera {
    public static final String secretId = "YOUR_SECRET_ID";//APPID

    public static final String secretKey = "YOUR_SECRET_KEY";//APPSECRET
}
