package com.dortario.fastkv;

public class GroupInfoEncoder {
}
