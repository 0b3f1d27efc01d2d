// Stand-in for the Qiyu customer-service SDK's UICustomization: look of the service screens.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int screenOrientation;
}
