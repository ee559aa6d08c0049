// Stand-in for the Tuya SDK (not served here): picks the rooms a home view shows; nothing asks it anything here, so it has no members.
package com.tuya.smart.homepage.presenter;
public interface IRoomFilter {
}
