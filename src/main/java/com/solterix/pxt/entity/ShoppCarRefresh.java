package com.solterix.pxt.entity;

/**
 * EventBus event: the cart reloads.
 */
public class ShoppCarRefresh {
}
