/*
 * Empty marker interface for MVP presenters; it declares no methods to implement.
 */
package com.dorbevo.home.base.mvp

interface IBasePresenter
