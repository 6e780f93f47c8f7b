/*
 * Package-private empty class with no fields or methods.
 */
package com.to.game.view.floating;

class FloatingPlaceholder {
}
