// Stand-in for the Qiyu customer-service SDK's NotificationExtraTypeEnum: what a notification carries.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
