/*
 * Implementers supply a tag string through getTag, the only method here.
 */
package com.melnovik.interfaces;

public interface ILogger {
    String getTag();
}
