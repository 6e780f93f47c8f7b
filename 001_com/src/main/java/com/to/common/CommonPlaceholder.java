/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.to.common;

class CommonPlaceholder {
}
