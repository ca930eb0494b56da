/*
 * Describes one cloud function call for the HTTP layer: annotated fields supply the clientId and
 * accessToken headers, the URL and the body. The constructor tags the SDK service name and version
 * and builds the URL from a hash of the project ids plus the function name.
 */
package com.huawei.agconnect.function.backend;

import com.huawei.agconnect.common.api.BaseRequest;
import com.huawei.agconnect.function.util.Base62Hasher;
import com.huawei.agconnect.https.annotation.Body;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

import java.text.MessageFormat;

/**
 * Request that calls a cloud function by name.
 */
public class FunctionRequest extends BaseRequest
{
    /**
     * For example, cpId "1", appId "2" and function "hello" give
     * /agc/apigw/wisefunction/functions/<base62 MD5 of "agc:1@2">/hello.
     */
    private static final String URL_FORMAT = "/agc/apigw/wisefunction/functions/{0}/{1}";

    @Header("clientId")
    private String clientId;

    @Header("accessToken")
    private String functionAccessToken;

    @Url
    private String url;

    @Body
    private Object body;

    FunctionRequest(String cpId, String appId, String functionName)
    {
        super();
        setSdkServiceName("agconnect-function");
        setSdkVersion("1.8.1.300");
        clientId = getHeaderClientId();
        url = "http://localhost" + MessageFormat.format(URL_FORMAT,
                Base62Hasher.getStableId(cpId, appId), functionName);
    }

    public String getClientId()
    {
        return this.clientId;
    }

    public String getFunctionAccessToken()
    {
        return this.functionAccessToken;
    }

    /**
     * Sets the access token and also sends it in the accessToken header.
     *
     * @param functionAccessToken access token
     */
    @Override
    public void setAccessToken(String functionAccessToken)
    {
        // The token goes to the base request and also into the field behind the accessToken
        // header, so the two always hold the same value.
        super.setAccessToken(functionAccessToken);
        this.functionAccessToken = functionAccessToken;
    }

    public <T> void setBody(T body)
    {
        this.body = body;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }
}
