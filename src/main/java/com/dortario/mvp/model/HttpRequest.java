package com.dortario.mvp.model;

public class HttpRequest {
}
