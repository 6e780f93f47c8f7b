package com.to.base.network2;

/**
 * Description:空对象<br>
 */
public class EmptyModel {
}
