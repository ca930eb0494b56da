/*
 * Turns a pair of project ids into a short, repeatable id. The ids are joined as agc:cpId@appId,
 * hashed with MD5 over UTF-8 and written as hex. That hex is read as a non-negative BigInteger and
 * written out in base 62, so equal inputs always give the same id.
 */
package com.huawei.agconnect.function.util;

import com.huawei.agconnect.common.api.Logger;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

public class Base62Hasher
{
    private static final String TAG = "HashUtil";

    /**
     * 61 is the largest single base-62 digit, and toBase62 keeps dividing while the value is above
     * it.
     */
    private static final BigInteger MAX_INDEX = new BigInteger(String.valueOf(62)).subtract(BigInteger.ONE);

    /**
     * A digit value n maps to the character at index n: digits first, then lowercase letters, then
     * uppercase letters.
     */
    private static final String BASE62_TABLE = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final BigInteger BASE_62 = new BigInteger(String.valueOf(62));

    private static String hashMd5(String inputStr)
    {
        byte[] digest = new byte[0];
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(inputStr.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            Logger.e(TAG, "UnsupportedEncodingException");
        }
        catch (NoSuchAlgorithmException e)
        {
            Logger.e(TAG, "NoSuchAlgorithmException");
        }

        String hexString = toHexString(digest);
        BigInteger input = new BigInteger(hexString, 16);
        return toBase62(input);
    }

    /**
     * getStableId
     *
     * @param cpId cp id of the project
     * @param appId product id of the project
     *
     * @return base62 form of the MD5 hash of both ids
     */
    public static String getStableId(String cpId, String appId)
    {
        return hashMd5(MessageFormat.format("agc:{0}@{1}", cpId, appId));
    }

    // Digits are collected least significant first, then reversed.
    private static String toBase62(BigInteger index)
    {
        StringBuilder result = new StringBuilder();
        // For example, 125 gives 125 mod 62 = 1 ('1') and leaves 2, which is at most 61, so '2' is
        // appended and reversing yields "21". An input of 0 skips the loop and returns "0".
        while (index.compareTo(MAX_INDEX) > 0)
        {
            result.append(BASE62_TABLE.charAt(index.mod(BASE_62).intValue()));
            index = index.divide(BASE_62);
        }
        result.append(BASE62_TABLE.charAt(index.intValue()));
        result.reverse();
        return result.toString();
    }

    private static String toHexString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();
        String stmp;
        for (int i = 0; i < bytes.length; i++)
        {
            // Masking with 0xFF makes the byte unsigned, and a single hex digit is padded so every
            // byte takes two characters, e.g. 0x0A becomes "0a".
            stmp = (Integer.toHexString(bytes[i] & 0XFF));
            if (stmp.length() == 1)
            {
                sb.append('0');
            }
            sb.append(stmp);
        }
        return sb.toString();
    }
}
