/*
 * Links the create-customer screen to its presenter. The presenter takes a request or a phone
 * number and answers through the loading toggles, one typed callback per operation, or onFailed
 * with a message.
 */
package ecom.balancika.com.android_pos.screen.create_customer.mvp;

import ecom.balancika.com.android_pos.screen.create_customer.entity.CustomerRequest;

public interface CustomerContract {
    interface CustomerView {
        void onLoading();
        void onHideLoading();
        <E> void createCustomerResponse(E sucsess);
        <E> void findCustomerSuccess(E success);
        void onFailed(String err);
        <E> void updateCustomer(E success);
    }

    interface CustomerPresenter{
        void createCustomer(CustomerRequest customerRequest);
        void findCustomer(String tel_1);
        void updateCustomer(CustomerRequest customerRequest);
    }
}
