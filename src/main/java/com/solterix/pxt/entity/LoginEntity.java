package com.solterix.pxt.entity;

/**
 * EventBus event: login finished.
 */
public class LoginEntity {
}
