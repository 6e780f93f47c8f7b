package com.to.base.network2;

import com.to.base.common.HashUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Description:签名工具类<br>
 */
public class SignUtils {

    /**
     * 签名
     *
     * @param params    签名参数
     * @param secretKey 秘钥
     * @return 签名字符串
     */
    public static String sign(Map<String, Object> params, String secretKey) {
        // Keys are sorted first so the signed text does not depend on the order of the caller's
        // map.
        return buildSignSource(sortByKey(params), secretKey);
    }

    /**
     * 拼接签名字符串并生成Hash
     */
    private static String buildSignSource(Map<String, Object> params,
                                          String secretKey) {
        StringBuffer signSource = new StringBuffer();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null values, empty-string values and any sign or secretKey entry are left out.
            // sortByKey stores null for an entry with no value or a null value, so such an entry
            // is skipped here too.
            if (value == null || "".equals(value) || "sign".equals(key) || "secretKey".equals(key)) {
                continue;
            }
            signSource.append(key + "=" + value + "&");
        }
        // The secret is always appended last, even when no params remain. Example: {b=2, a=1} with
        // key k gives a=1&b=2&secretKey=k before hashing.
        signSource.append("secretKey=" + secretKey);
        return HashUtils.hash(signSource.toString()).toUpperCase();
    }

    /**
     * 根据Key排序
     */
    public static SortedMap<String, Object> sortByKey(Map<String, Object> params) {
        List<Map.Entry<String, Object>> entries = new ArrayList<Map.Entry<String, Object>>(
                params.entrySet());
        //排序
        Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                return String.valueOf(o1.getKey().charAt(0)).compareTo(String.valueOf(o2.getKey().charAt(0)));
            }
        });

        // The TreeMap orders keys by their full natural String order, whatever order the list sort
        // left.
        SortedMap<String, Object> kvSorted = new TreeMap<String, Object>();
        for (int i = 0; i < entries.size(); i++) {
            // Each entry is rebuilt from its text form split at its first '='. The first part is
            // the key, the rest (when present) is the value, kept as a String. A null value stays
            // null rather than the text "null".
            String[] keyAndValue = entries.get(i).toString().split("=", 2);
            if (keyAndValue.length == 1 || entries.get(i).getValue() == null) {
                kvSorted.put(keyAndValue[0], null);
            } else {
                kvSorted.put(keyAndValue[0], keyAndValue[1]);
            }
        }
        return kvSorted;
    }

}
