/*
 * Holds a generic reply as four strings in a serializable class nested inside ReceiveData.
 */
package com.zc.clb.mvp.model.api;

import java.io.Serializable;

public class ReceiveData {

    /**
     * Non-static inner class, so code outside ReceiveData needs a ReceiveData instance to
     * construct one.
     */
    public class BaseResponse implements Serializable {
        public String Data;
        public String Result;
        public String Desc;
        public String Message;
    }
}
