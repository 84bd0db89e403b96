/*
 * Empty class: declares no fields, methods or constructors of its own.
 */
package com.torvobex.transportmanager.retrofit;

public class ApiAuthService {
}
