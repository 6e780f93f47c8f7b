package com.to.stub;

import java.util.Map;

/**
 * STAND-IN for the game SDK's server (testapi.sdk-service.example).
 */
public class SdkServer implements StubServer.Host {

    @Override
    public String handle(String path, Map<String, String> params) {
        return null;
    }
}
