/*
 * Package-private class with no fields or methods.
 */
package com.to.game.user;

class UserConstants {
}
