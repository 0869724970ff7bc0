/*
 * A Dagger factory that creates a new, dependency-free OrderRepository on each get call.
 * InstanceHolder's static initializer constructs a factory when that class is initialized.
 */
package com.selretix.chanjing.repo.order;

import dagger.internal.Factory;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
    @Override
    public OrderRepository get() {
        return new OrderRepository();
    }

    public static final class InstanceHolder {
        static {
            new OrderRepository_Factory();
        }

        private InstanceHolder() {}
    }
}
