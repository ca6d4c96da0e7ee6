package com.facebook.stetho.inspector.protocol;

/**
 * A domain of the devtools protocol, named by its class's simple name. Each of its public methods
 * that takes the command's params (an org.json.JSONObject) answers the command of that name;
 * {@link com.facebook.stetho.inspector.ChromeDevtoolsServer} calls it.
 */
public interface ChromeDevtoolsDomain {
}
