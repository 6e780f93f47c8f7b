package com.to.base.network2;

/**
 * Description:占位类<br>
 */
public class PlaceholderModel {
}
