package com.dortario.util;

public class RepositoryUtil {
}
