package com.solterix.pxt.bean;

/**
 * EventBus event: the category tab reloads.
 */
public class GoodsClassRefresh {
}
