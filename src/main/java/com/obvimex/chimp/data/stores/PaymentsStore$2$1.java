/*
 * Formats a plan price from minor units into a currency string for the device's default locale.
 */
package com.obvimex.chimp.data.stores;

import com.obvimex.chimp.data.api.model.PlanPriceResponse;

import java.text.NumberFormat;
import java.util.Currency;

import rx.functions.Func1;

class PaymentsStore$2$1 implements Func1
{
    final PaymentsStore$2  parent;

    PaymentsStore$2$1( PaymentsStore$2 outer )
    {
        this.parent = outer;
    }

    @Override
    public Object call( Object o )
    {
        return formatPrice( (PlanPriceResponse) o );
    }

    public String formatPrice( PlanPriceResponse response )
    {
        Currency currency = Currency.getInstance( response.currency.toUpperCase() );
        // Example: amount 1999 in "usd" gives USD with 2 fraction digits, so the divisor is 100
        // and the amount is 19.99, shown as $19.99 in a US locale; an unknown code makes
        // getInstance throw.
        double divisor = Math.pow( 10, currency.getDefaultFractionDigits() );
        double amount = response.amount / divisor;
        NumberFormat moneyFormat = NumberFormat.getCurrencyInstance();
        moneyFormat.setCurrency( currency );
        return moneyFormat.format( amount );
    }
}
