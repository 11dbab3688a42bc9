/* Stand-in for the AppLovin SDK's configuration handed to the initialisation listener (an ad service). */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
