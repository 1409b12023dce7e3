// Stand-in for the ad SDK's Bridge call channel (an id and a ValueSet); only the called member.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> resultType);
}
