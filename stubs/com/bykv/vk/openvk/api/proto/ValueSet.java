// Stand-in for the ad SDK's ValueSet (int-keyed read-only values); only the called members.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int key);

    String stringValue(int key);
}
