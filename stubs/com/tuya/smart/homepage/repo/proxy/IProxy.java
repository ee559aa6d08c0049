// Stand-in for the Tuya SDK (not served here): stands for an SDK object that is looked up when needed.
package com.tuya.smart.homepage.repo.proxy;
public interface IProxy<T> {
    T getRealSubject();
}
