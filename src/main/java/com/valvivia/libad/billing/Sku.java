/*
 * Maps each product BillingManager sells to the id string used when querying and buying.
 */
package com.valvivia.libad.billing;

enum Sku {

    REMOVE_ADS("remove_ads"),
    TIPS_10("tips10"),
    TIPS_20("tips20"),
    TIPS_40("tips40"),
    TIPS_100("tips100");

    Sku(String skuId) {
        this.skuId = skuId;
    }

    final String skuId;
}
