package com.solterix.pxt.entity;

/**
 * EventBus event: the home list reloads.
 */
public class HomeListRefresh {
}
