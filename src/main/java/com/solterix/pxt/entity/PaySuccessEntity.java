package com.solterix.pxt.entity;

/**
 * EventBus event: WeChat pay succeeded.
 */
public class PaySuccessEntity {
}
