package com.to.game.api.result;

import java.io.Serializable;

/**
 * The order that pay/center/create_order made; orderNum is what get_order_status asks about.
 */
public class BaseOrderInfo implements Serializable {

    public String orderNum;
}
