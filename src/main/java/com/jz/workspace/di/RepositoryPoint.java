/*
 * Hilt entry point on the singleton component, used to get WorkSpaceRepository where constructor
 * injection is not available.
 */
package com.jz.workspace.di;

import com.jz.workspace.repo.WorkSpaceRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * 非注入场景（ViewModel、工具类）从 Application 取工作台仓库
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface RepositoryPoint {
    WorkSpaceRepository getRepository();
}
