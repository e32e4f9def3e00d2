package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;

public class ApprovalProcessChildBean implements Serializable {
}
