package com.dortario.mvvm.proexpenditure.bean;

import java.io.Serializable;

public class GetPaymentRecordByRequestBean implements Serializable {
}
