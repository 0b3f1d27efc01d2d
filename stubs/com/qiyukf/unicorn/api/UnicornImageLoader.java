// Stand-in for the Qiyu customer-service SDK's UnicornImageLoader: the image loader handed to Unicorn.config.
// The stand-in's service window shows no images, so it asks nothing of the loader.
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
