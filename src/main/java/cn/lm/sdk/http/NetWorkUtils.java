/*
 * Blocking HTTP helpers built on HttpURLConnection: two GETs and two form-encoded POSTs, each pair
 * having a variant that can override the Host header. Every method follows the same path:
 * configure the connection, send, require status 200, read the whole body into memory and decode
 * it as UTF-8. Results travel through the optional ReferenceType: the body goes into value, and
 * any exception, including one raised for a non-200 status, goes into exception. The returned int
 * is the status code, or -1 when the failure happened before a status was read.
 */
package cn.lm.sdk.http;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求工具类
 */

public class NetWorkUtils {

    static {
        //重写系统默认的网络请求时候禁用的"Host"字段
        System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    }

    /**
     * 普通网络请求
     *
     * @param url            请求地址
     * @param exceptionValue 响应内容及异常的引用
     * @param readTimeOut    连接超时
     * @return 返回响应码，如果失败，返回-1或错误响应码
     */
    public static int httpGetRequest(String url, ReferenceType<String> exceptionValue, int readTimeOut) {
        // Stays -1 unless getResponseCode returns. This lets a caller tell a bad URL or connection
        // failure apart from an HTTP error status.
        int responseCode = -1;
        try {
            URL reqUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            conn.setRequestProperty("referer", "");
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(readTimeOut);// 设置连接超时
            conn.setDoInput(true);// 从连接中读取数据
            conn.setDoOutput(false);// 不向连接中写入数据
            conn.setUseCaches(false);// 禁止缓存
            conn.connect();

            responseCode = conn.getResponseCode();
            // A non-200 status is thrown into the outer catch. The caller gets that status as the
            // return value, with exceptionValue.exception set and value left untouched; a 404, for
            // example, returns 404.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("网络错误:" + responseCode);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream outStream = null;
            try {
                outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len = 0;
                // read with a non-empty buffer returns at least one byte until end of stream, so
                // stopping at > 0 matches stopping at -1. The whole body is held in memory.
                while ((len = in.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
                // Decoded as UTF-8 whatever charset the server declares.
                String successStr = new String(outStream.toByteArray(), "UTF-8");
                if (exceptionValue!=null)
                    exceptionValue.value=successStr;
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while reading the body leaves value unset and records the exception,
                // yet the method still returns 200. Callers must check exception as well as the
                // code.
                if (exceptionValue != null)
                    exceptionValue.exception=e;
            } finally {
                // Close failures are only printed, so they cannot overwrite the result already
                // stored in exceptionValue.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (exceptionValue != null)
                exceptionValue.exception=e;
        }
        return responseCode;
    }

    /**
     * 可指定Host的GET请求
     *
     * @param url            通信地址
     * @param isChangedHost  是否需要更改Host
     * @param oldHost        要设置的Host
     * @param exceptionValue 响应内容及异常的引用
     * @param readTimeOut    连接超时
     * @return 返回响应码
     */
    public static int httpGetHostRequest(String url, boolean isChangedHost, String oldHost, ReferenceType<String> exceptionValue, int readTimeOut) {
        // Same flow and return values as httpGetRequest, plus a Charset header, a fixed referer
        // and an optional Host override.
        int responseCode = -1;
        try {
            URL reqUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("referer", "http://www.baidu.com");
            // The Host header is replaced only when isChangedHost is true and oldHost is
            // non-empty. Otherwise the host from the URL is used, so a request addressed to an IP
            // can still carry a domain name as Host.
            if (isChangedHost && !TextUtils.isEmpty(oldHost)) {
                conn.setRequestProperty("Host", oldHost);
            }
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(readTimeOut);// 设置连接超时
            conn.setDoInput(true);// 从连接中读取数据
            conn.setDoOutput(false);// 不向连接中写入数据
            conn.setUseCaches(false);// 禁止缓存
            conn.connect();

            responseCode = conn.getResponseCode();
            // As in httpGetRequest, a non-200 status is returned as-is with the exception
            // recorded.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("网络错误:" + responseCode);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream outStream = null;
            try {
                outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len = 0;
                while ((len = in.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
                String successStr = new String(outStream.toByteArray(), "UTF-8");
                if (exceptionValue !=null)
                    exceptionValue.value=successStr;
            } catch (Exception e) {
                e.printStackTrace();
                if (exceptionValue != null)
                    exceptionValue.exception=e;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (exceptionValue != null)
                exceptionValue.exception=e;
        }
        return responseCode;
    }


    public static int httpPostRequest(String url, Map<String, Object> data, ReferenceType<String> exceptionValue, int readTimeOut) {
        // Status codes and exceptionValue are filled exactly as in the GET helpers.
        int responseCode = -1;
        try {
            URL reqUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("referer", "http://www.baidu.com");
            // 组装请求参数信息
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Asks for JSON, but the reply is handed back as a raw string without parsing.
            conn.setRequestProperty("Accept", "application/json");
            conn.setConnectTimeout(readTimeOut);// 设置连接超时
            conn.setDoInput(true);// 从连接中读取数据
            conn.setUseCaches(false);// 禁止缓存
            // prepareParam always returns a string, so every call goes out as a POST, with an
            // empty body when the map is null or empty. An encoding failure there is caught below
            // and leaves the code at -1.
            byte[] postData = prepareParam(data).getBytes("UTF-8");
            if (postData != null) {
                // 转换成二进制流
                // 组装为POST方式
                conn.setDoOutput(true);// 向连接中写入数据
                // Output and the method must be set before getOutputStream, which opens the
                // connection. The later connect() call then has no further effect.
                conn.setRequestMethod("POST");
                // 通过输出流输出数据
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                // The body must be fully written before getResponseCode, which sends the request
                // and waits for the reply.
                dos.write(postData);
                // 一定要关闭
                dos.close();
            }
            // 判断HTTP请求是否成功
            conn.connect();
            responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("网络异常：" + responseCode);
            }
            // Reached only with status 200, so this stream holds the success body.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream outStream = null;
            try {
                outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len = 0;
                while ((len = in.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
                String successStr = new String(outStream.toByteArray(), "UTF-8");
                if (exceptionValue!=null)
                    exceptionValue.value=successStr;
            } catch (Exception e) {
                e.printStackTrace();
                if (exceptionValue != null)
                    exceptionValue.exception=e;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (exceptionValue != null)
                exceptionValue.exception=e;
        }

        return responseCode;

    }


    public static int httpPostHostRequest(String url, Map<String, Object> data,boolean isChangedHost, String oldHost,ReferenceType<String> exceptionValue, int readTimeOut) {
        // Same as httpPostRequest but without the Charset and referer headers, and with the Host
        // override of httpGetHostRequest.
        int responseCode = -1;
        try {
            URL reqUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) reqUrl.openConnection();
            // 组装请求参数信息
            conn.setConnectTimeout(readTimeOut);// 设置连接超时
            // Headers are set before the output stream is opened, because they cannot change once
            // the connection is made.
            if (isChangedHost && !TextUtils.isEmpty(oldHost)) {
                conn.setRequestProperty("Host", oldHost);
            }
            // This content type matches the key=value&key=value text that prepareParam produces.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Accept", "application/json");
            conn.setDoInput(true);// 从连接中读取数据
            conn.setUseCaches(false);// 禁止缓存
            byte[] postData = prepareParam(data).getBytes("UTF-8");
            if (postData != null) {
                // 转换成二进制流
                // 组装为POST方式
                conn.setDoOutput(true);// 向连接中写入数据
                conn.setRequestMethod("POST");
                // 通过输出流输出数据
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                dos.write(postData);
                // 一定要关闭
                dos.close();
            }
            // 判断HTTP请求是否成功
            conn.connect();
            responseCode = conn.getResponseCode();
            // A non-200 reply returns its code with exceptionValue.exception set, as in the other
            // helpers.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("网络异常：" + responseCode);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream outStream = null;
            try {
                outStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len = 0;
                while ((len = in.read(buffer)) > 0) {
                    outStream.write(buffer, 0, len);
                }
                String successStr = new String(outStream.toByteArray(), "UTF-8");
                if (exceptionValue!=null)
                    exceptionValue.value=successStr;
            } catch (Exception e) {
                e.printStackTrace();
                if (exceptionValue != null)
                    exceptionValue.exception=e;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (exceptionValue != null)
                exceptionValue.exception=e;
        }

        return responseCode;

    }


    /**
     * Builds key=value pairs joined by &, in the map's iteration order, so {a=1, b=x} gives
     * "a=1&b=x". Keys and values are form-encoded (UTF-8) after String.valueOf, so a null value
     * becomes "null". A null or empty map gives "".
     */
    private static String prepareParam(Map<String, Object> paramMap) throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();
        if (paramMap == null || paramMap.isEmpty()) {
            return "";
        } else {
            for (String key : paramMap.keySet()) {
                // Each value is looked up again by key, and null values are encoded as the text
                // "null".
                String value = URLEncoder.encode(String.valueOf(paramMap.get(key)), "UTF-8");
                // Every pair contains "=", so the buffer is non-empty after the first pair and
                // only later pairs get the & separator.
                if (sb.length() < 1) {
                    sb.append(URLEncoder.encode(key, "UTF-8")).append("=").append(value);
                } else {
                    sb.append("&").append(URLEncoder.encode(key, "UTF-8")).append("=").append(value);
                }
            }
            return sb.toString();
        }
    }

}
