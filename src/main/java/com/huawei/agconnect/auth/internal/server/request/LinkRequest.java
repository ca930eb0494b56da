package com.huawei.agconnect.auth.internal.server.request;

/**
 * A request that links a credential to the current user; it carries what a sign-in request does.
 */
public class LinkRequest extends SignInRequest {
}
