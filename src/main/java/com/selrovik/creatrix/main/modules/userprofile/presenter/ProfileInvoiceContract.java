/*
 * View contract for the invoice screen, which receives a list of InvoiceData through
 * updateInvoiceList on top of ViewContractBase.
 */
package com.selrovik.creatrix.main.modules.userprofile.presenter;

import com.selrovik.creatrix.main.modules.userprofile.model.InvoiceData;
import com.selrovik.creatrix.support.base.ViewContractBase;

import java.util.List;

public interface ProfileInvoiceContract extends ViewContractBase {
    void updateInvoiceList(List<InvoiceData> invoiceList);
}
