/*
 * Declares an empty type for the provider that ServiceRegistry holds.
 */
package com.lorradex.registry2;

public interface ServiceProvider {
}
